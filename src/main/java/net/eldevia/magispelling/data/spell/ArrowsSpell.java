/*
 * Implements a crossbow spell in three phases, driven by the tick counter passed to tick. For
 * ticks 1 to 12 it launches owned magic arrows upward from above the caster. From tick 13 to 40 it
 * steers the caster's stuck magic arrows back and removes each one that comes close. From tick 51
 * on it fires an ordinary arrow along the caster's view. tick returns at once on the client side.
 * onEnd removes any owned stuck arrows still within range, whether or not the cast finished.
 */
package net.eldevia.magispelling.data.spell;

import com.yellowbrossproductions.illageandspillage.entities.projectile.MagiArrowEntity;
import com.yellowbrossproductions.illageandspillage.util.IllageAndSpillageSoundEvents;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.eldevia.magispelling.data.PlayerAnimation;
import net.eldevia.magispelling.data.Spell;
import net.eldevia.magispelling.entity.PlayerAccess;

public class ArrowsSpell implements ISpell {
	
	//Charged crossbow holding three arrows
	private static final ItemStack ICON;
	
	static {
		ItemStack stack = Items.f_42717_.m_7968_();
		CompoundTag nbt = stack.m_41784_();
		nbt.m_128379_("Charged", true);
		ListTag tag = new ListTag();
		// The Charged flag together with a ChargedProjectiles list of three serialized arrow
		// stacks is the tag layout a crossbow stack reads as loaded.
		for (int i = 0; i < 3; i++) {
			ItemStack arrow = Items.f_42412_.m_7968_();
			tag.add(arrow.m_41739_(new CompoundTag()));
		}
		nbt.m_128365_("ChargedProjectiles", tag);
		ICON = stack;
	}
	
	public ArrowsSpell() {
	}
	
	@Override
	public ItemStack getIcon() {
		return ICON;
	}
	
	@Override
	public Component getDisplayName() {
		return Component.m_237115_("magispelling.spell.crossbowspin");
	}
	
	@Override
	public int getCastingTime() {
		return 50;
	}
	
	@Override
	public int getDuration() {
		return 75;
	}
	
	@Override
	public void tick(Player player, int ticks) {
		if (player.m_9236_().f_46443_) return;
		// Nothing acts before the first tick, so no phase can start early.
		if (ticks <= 0) {
			return;
		}
		RandomSource random = player.m_217043_();
		// Started once on tick 1 and bound to Spell.CROSSBOWSPIN, not replayed each tick.
		if (ticks == 1) {
			playTickableSound(player, IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_CROSSBOWSPIN.get(), 2f, 1f, Spell.CROSSBOWSPIN);
		}
		if (ticks <= 12) {
			// Five arrows per tick over ticks 1 to 12 gives 60 arrows in total.
			for (int i = 0; i < 5; i++) {
				MagiArrowEntity arrow = new MagiArrowEntity(player.m_9236_(), player);
				arrow.m_6034_(player.m_20185_(), player.m_20186_() + 2.0, player.m_20189_());
				arrow.f_19794_ = true;
				arrow.m_20242_(true);
				// Each horizontal axis is (-0.5 + [0,1)) * 0.6, in [-0.3, 0.3), with a fixed
				// upward 0.5; for example, a roll of 0.9 gives 0.24.
				arrow.m_20334_((-.5 + random.m_188500_()) * 0.6, 0.5, (-0.5 + random.m_188500_()) * 0.6);
				// The caster is set as owner because the pull phase and onEnd only act on arrows
				// owned by this player.
				arrow.m_5602_(player);
				arrow.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
				player.m_9236_().m_7967_(arrow);
			}
		} else if (ticks < 41) {
			//Pull the stuck arrows back towards the caster
			List<MagiArrowEntity> arrows = player.m_9236_().m_45976_(MagiArrowEntity.class, player.m_20191_().m_82400_(50.0));
			for (MagiArrowEntity magiArrow : arrows) {
				// Skips arrows that are not stuck or that belong to someone else.
				if (!magiArrow.m_36797_() || magiArrow.m_19749_() != player) {
					continue;
				}
				double x = player.m_20185_() - magiArrow.m_20185_();
				double y = player.m_20186_() - magiArrow.m_20186_();
				double z = player.m_20189_() - magiArrow.m_20189_();
				double distance = Math.sqrt(x * x + y * y + z * z);
				
				// Normalizes the offset and scales it to 0.4 per tick; an arrow 10 blocks due east
				// gives x = -10, distance 10, motionX = -0.4.
				double motionX = x / distance * .4;
				double motionY = y / distance * .4;
				double motionZ = z / distance * .4;
				magiArrow.m_20334_(motionX, motionY, motionZ);
				
				spawnArrowParticles(player, magiArrow);
				
				// This is a squared distance, so 2.0 means within about 1.41 blocks.
				if (player.m_20280_(magiArrow) < 2.0) {
					magiArrow.m_146870_();
					playSound(player, SoundEvents.f_11841_, 2f, player.m_6100_());
				}
			}
		}
		if (ticks == 46) {
			playSound(player, SoundEvents.f_11846_, 2f, 1f);
		}
		if (ticks == 51) {
			playTickableSound(player, IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_ARROWBARRAGE.get(), 2f, 1f, Spell.CROSSBOWSPIN);
		}
		if (ticks >= 51) {
			shootArrow(player);
		}
	}
	
	@Override
	public void onStart(Player player) {
		PlayerAnimation.setAnimation(player, PlayerAnimation.HEAL);
		PlayerAccess.setDisplayCustomItem(player, true);
	}
	
	@Override
	public void onEnd(Player player, boolean finished) {
		// Uses the same 50-block-inflated box and filter as the pull phase.
		for (MagiArrowEntity magiArrow : player.m_9236_().m_45976_(MagiArrowEntity.class, player.m_20191_().m_82400_(50.0))) {
			if (!magiArrow.m_36797_() || magiArrow.m_19749_() != player) {
				continue;
			}
			magiArrow.m_146870_();
		}
		PlayerAnimation.setAnimation(player, PlayerAnimation.NONE);
		PlayerAccess.setDisplayCustomItem(player, false);
	}
	
	protected void spawnArrowParticles(Player player, Entity arrow) {
		spawnParticles(player.m_9236_(), player.m_20182_(), packet -> {
			for (int i = 0; i < 2; i++) {
				// Two particles at random points around the arrow with zero motion, queued
				// relative to the caster's position.
				packet.queueParticle(ParticleTypes.f_175830_, false, new Vec3(arrow.m_20208_(0.5), arrow.m_20187_(), arrow.m_20262_(0.5)), Vec3.f_82478_);
			}
		});
	}
	
	/**
	 * Fires along the caster's view vector at speed 3.15 with 0.5 inaccuracy and base damage 2.5.
	 * Only creative players can pick the arrow up.
	 */
	protected void shootArrow(Player player) {
		Arrow arrow = new Arrow(player.m_9236_(), player);
		arrow.m_36781_(2.5);
		Vec3 vec = player.m_20252_(1f);
		arrow.m_6686_(vec.f_82479_, vec.f_82480_, vec.f_82481_, 3.15F, 0.5f);
		arrow.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
		player.m_9236_().m_7967_(arrow);
	}
	
	@Override
	public void addDescription(List<Component> texts) {
		texts.add(Component.m_237115_("magispelling.spell.crossbowspin.info"));
	}
}
