/*
 * Mod entry point, built by Forge through the @Mod annotation. The constructor registers the item,
 * entity, menu and recipe serializer registers on the mod event bus. It also registers both config
 * specs and adds listeners for common setup, creative tab contents and config loading and
 * reloading. When the common config loads or reloads, the listeners rebuild PotionsSpell.POTIONS
 * from the configured potion ids and then update PotionsSpell.ICON to match.
 */
package net.eldevia.magispelling;

import com.mojang.logging.LogUtils;

import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.eldevia.magispelling.client.ClientProxy;
import net.eldevia.magispelling.data.spell.PotionsSpell;
import net.eldevia.magispelling.entity.ModEntities;
import net.eldevia.magispelling.gui.ModMenuTypes;
import net.eldevia.magispelling.item.ModItems;
import net.eldevia.magispelling.item.crafting.ModRecipeSerializers;
import net.eldevia.magispelling.network.Messages;

import org.slf4j.Logger;

@Mod(Magispelling.MODID)
public class Magispelling {
    public static final String MODID = "magispelling";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Created once when the class initialises. ClientProxy is chosen on the physical client and
     * CommonProxy on a dedicated server.
     */
    public static final CommonProxy PROXY = DistExecutor.safeRunForDist(() -> ClientProxy::new, () -> CommonProxy::new);


    public Magispelling() {
        final IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        modEventBus.addListener(this::commonSetup);

        // Registers must be attached to the mod bus in the constructor so their entries exist
        // before registration events fire.
        ModItems.ITEMS.register(modEventBus);
        ModEntities.ENTITY_TYPES.register(modEventBus);
        ModMenuTypes.MENU_TYPES.register(modEventBus);
        ModRecipeSerializers.SERIALIZERS.register(modEventBus);

        // Subscribes this instance to the game-wide Forge bus, which is separate from the mod bus
        // used for the other listeners.
        MinecraftForge.EVENT_BUS.register(this);

        // Registering the specs lets Forge load the files and fire the Loading and Reloading
        // events handled below.
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, Config.clientSpec);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.commonSpec);
        modEventBus.addListener(this::configLoad);
        modEventBus.addListener(this::configReload);

        modEventBus.addListener(this::addCreative);
    }

    private void commonSetup(final FMLCommonSetupEvent e) {
        // Network messages are registered in common setup, which runs after construction.
        Messages.register();
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256797_) {
            event.accept(ModItems.MAGI_TOTEM);
            event.accept(ModItems.BIG_BRAIN);
        }
    }

    private void configLoad(final ModConfigEvent.Loading event) {
        // Both registered specs fire this event, so the identity check ignores the client config.
        if (event.getConfig().getSpec() == Config.commonSpec) {
            final var effects = PotionsSpell.POTIONS;
            // Clearing first makes a load replace the previous effects instead of adding to them.
            effects.clear();

            for (var effect : Config.COMMON.POTIONS_SPELL_EFFECTS.get()) {
                // Elements have been through the list validator in Config, which only accepts
                // Strings the ResourceLocation constructor takes.
                var resLocation = new ResourceLocation(effect);

                // Ids missing from the potion registry are skipped without a message. If no id
                // matches, effects stays empty.
                if (ForgeRegistries.POTIONS.containsKey(resLocation)) {
                    var potion = ForgeRegistries.POTIONS.getValue(resLocation);
                    if (potion == null) {
                        continue;
                    }

                    effects.addAll(potion.m_43488_());
                }
            }
            var nbt = PotionsSpell.ICON.m_41784_();
            nbt.m_128365_("CustomPotionEffects", new ListTag());
            nbt.m_128405_("CustomPotionColor", PotionUtils.m_43564_(effects));
            PotionUtils.m_43552_(PotionsSpell.ICON, effects);
        }
    }

    /**
     * Repeats configLoad's steps so that edits made while the game runs take effect. The two
     * methods must be changed together.
     */
    private void configReload(final ModConfigEvent.Reloading event) {
        if (event.getConfig().getSpec() == Config.commonSpec) {
            final var effects = PotionsSpell.POTIONS;
            effects.clear();

            for (var effect : Config.COMMON.POTIONS_SPELL_EFFECTS.get()) {
                var resLocation = new ResourceLocation(effect);

                if (ForgeRegistries.POTIONS.containsKey(resLocation)) {
                    var potion = ForgeRegistries.POTIONS.getValue(resLocation);
                    if (potion == null) {
                        continue;
                    }

                    effects.addAll(potion.m_43488_());
                }
            }
            var nbt = PotionsSpell.ICON.m_41784_();
            nbt.m_128365_("CustomPotionEffects", new ListTag());
            nbt.m_128405_("CustomPotionColor", PotionUtils.m_43564_(effects));
            PotionUtils.m_43552_(PotionsSpell.ICON, effects);
        }
    }


}
