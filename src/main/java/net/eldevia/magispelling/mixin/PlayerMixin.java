/*
 * Adds per-player spell state to Player. Six synched data keys are given starting values at the
 * end of defineSynchedData, and the PlayerAccess getters and setters read and write them. All of
 * the synched setters except magispelling_setDisplayCustomItem write only when m_9236_().f_46443_
 * is false. The fireball, damageTaken and the dispenser list live only in this object. The
 * dispenser UUIDs go into the player's save data under "SummonedDispensers" and are read back from
 * it, and loading then calls PlayerAccess.updateDispenserList.
 */
package net.eldevia.magispelling.mixin;

import com.yellowbrossproductions.illageandspillage.entities.projectile.MagiFireballEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.eldevia.magispelling.entity.PlayerAccess;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class PlayerMixin extends LivingEntity implements PlayerAccess {

    /**
     * Static keys shared by every player; addData gives each of the six a starting value, so every
     * Player instance has all of them defined.
     */
    @Unique private static final EntityDataAccessor<Integer> SPELL_ID = SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135028_);
    @Unique private static final EntityDataAccessor<Integer> CASTING_TIME = SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135028_);
    @Unique private static final EntityDataAccessor<Boolean> CUSTOM_ITEM = SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135035_);
    @Unique private static final EntityDataAccessor<Boolean> SWAP_HANDS = SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135035_);
    @Unique private static final EntityDataAccessor<Float> SHAKE_AMOUNT = SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135029_);
    @Unique private static final EntityDataAccessor<Integer> GLOW_STATE = SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135028_);

    /**
     * Neither synched nor saved, so it exists only in the instance where it was set; it may be
     * null.
     */
    @Unique @Nullable private MagiFireballEntity fireball;
    /**
     * Plain field with no synching, saving, clamping or side check; the value is stored exactly as
     * given.
     */
    @Unique private float damageTaken;

    /**
     * Created lazily by magispelling_getDispensers, so code should reach it through that getter
     * rather than read the field directly.
     */
    @Unique @Nullable private List<UUID> dispensers;

    PlayerMixin(EntityType<PlayerMixin> type, Level level) {
        super(type, level);
    }

    @Inject(
            at = @At("TAIL"),
            method = "defineSynchedData"
    )
    private void addData(CallbackInfo info) {
        // SPELL_ID starts at -1, the other integer and float values start at 0, and both flags
        // start at false.
        this.f_19804_.m_135372_(SPELL_ID, -1);
        this.f_19804_.m_135372_(CASTING_TIME, 0);
        this.f_19804_.m_135372_(CUSTOM_ITEM, false);
        this.f_19804_.m_135372_(SWAP_HANDS, false);
        this.f_19804_.m_135372_(SHAKE_AMOUNT, 0.0f);
        this.f_19804_.m_135372_(GLOW_STATE, 0);
    }

    @Inject(
            at = @At("TAIL"),
            method = "addAdditionalSaveData"
    )
    private void addNBT(CompoundTag nbt, CallbackInfo info) {
        // The getter never returns null. An empty list writes no tag at all, so a save without
        // dispensers has no "SummonedDispensers" key.
        List<UUID> list = this.magispelling_getDispensers();
        if (!list.isEmpty()) {
            ListTag tag = new ListTag();

            for (UUID id : list) {
                CompoundTag entry = new CompoundTag();
                // Each UUID is wrapped in its own compound under "UUID", and loadNBT reads it back
                // from that same key.
                entry.m_128362_("UUID", id);
                tag.add(entry);
            }

            nbt.m_128365_("SummonedDispensers", tag);
        }
    }

    @Inject(
            at = @At("TAIL"),
            method = "readAdditionalSaveData"
    )
    private void loadNBT(CompoundTag nbt, CallbackInfo info) {
        // Nothing is loaded while m_9236_().f_46443_ is true, and updateDispenserList is skipped
        // as well.
        if (!this.m_9236_().f_46443_) {
            // When the key is absent, the current list is kept rather than cleared, and
            // updateDispenserList still runs on it.
            if (nbt.m_128425_("SummonedDispensers", 9)) {
                List<UUID> dispensers = this.magispelling_getDispensers();
                // Cleared before refilling, so reading the same save data twice does not duplicate
                // UUIDs.
                dispensers.clear();

                ListTag tag = nbt.m_128437_("SummonedDispensers", 10);
                for (int i = 0; i < tag.size(); i++) {
                    CompoundTag entry = tag.m_128728_(i);
                    dispensers.add(entry.m_128342_("UUID"));
                }
            }

            PlayerAccess.updateDispenserList((Player)(Object)this);
        }
    }

    @Override
    public int magispelling_getSpellId() {
        return this.f_19804_.m_135370_(SPELL_ID);
    }

    @Override
    public void magispelling_setSpellId(int value) {
        if (!this.m_9236_().f_46443_) {
            this.f_19804_.m_135381_(SPELL_ID, value);
        }
    }

    @Override
    public int magispelling_getCastingTime() {
        return this.f_19804_.m_135370_(CASTING_TIME);
    }

    @Override
    public void magispelling_setCastingTime(int value) {
        if (!this.m_9236_().f_46443_) {
            // Negative values are clamped to zero: -5 stores 0, and 12 stores 12.
            this.f_19804_.m_135381_(CASTING_TIME, Math.max(value, 0));
        }
    }

    @Override
    @Nullable
    public MagiFireballEntity magispelling_getFireball() {
        return this.fireball;
    }

    @Override
    public void magispelling_setFireball(@Nullable MagiFireballEntity entity) {
        this.fireball = entity;
    }

    @Override
    public boolean magispelling_shouldDisplayCustomItem() {
        return this.f_19804_.m_135370_(CUSTOM_ITEM);
    }

    @Override
    public void magispelling_setDisplayCustomItem(boolean value) {
        // Unlike the other synched setters, this one writes on either side, with no
        // m_9236_().f_46443_ check.
        this.f_19804_.m_135381_(CUSTOM_ITEM, value);
    }

    @Override
    public boolean magispelling_shouldSwapHands() {
        return this.f_19804_.m_135370_(SWAP_HANDS);
    }

    @Override
    public void magispelling_setSwapHands(boolean value) {
        if (!this.m_9236_().f_46443_) {
            this.f_19804_.m_135381_(SWAP_HANDS, value);
        }
    }

    @Override
    public float magispelling_getDamageTaken() {
        return this.damageTaken;
    }

    @Override
    public void magispelling_setDamageTaken(float value) {
        this.damageTaken = value;
    }

    @Override
    public float magispelling_getShakeAmount() {
        return this.f_19804_.m_135370_(SHAKE_AMOUNT);
    }

    @Override
    public void magispelling_setShakeAmount(float value) {
        if (!this.m_9236_().f_46443_) {
            // Clamped at zero like casting time: -0.5f stores 0.0f.
            this.f_19804_.m_135381_(SHAKE_AMOUNT, Math.max(value, 0.0f));
        }
    }

    @Override
    public int magispelling_getGlowState() {
        return this.f_19804_.m_135370_(GLOW_STATE);
    }

    @Override
    public void magispelling_setGlowState(int value) {
        if (!this.m_9236_().f_46443_) {
            this.f_19804_.m_135381_(GLOW_STATE, value);
        }
    }

    @Override
    public List<UUID> magispelling_getDispensers() {
        // The same mutable list instance is returned on every call, so callers edit the stored
        // list directly.
        if (this.dispensers == null) {
            this.dispensers = new ArrayList<>();
        }
        return this.dispensers;
    }
}
