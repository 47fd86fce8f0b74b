/*
 * Summons a dispenser entity that is thrown up from above the caster, capped per player by a
 * configured limit. During the cast, tick plays a sound at tick 1, shows particles and a gray glow
 * at tick 4 and plays a load sound at 20. At tick 30 it plays a shoot sound and spawns the
 * dispenser, recording its UUID in the caster's dispenser list, which useConditions counts against
 * the limit. onEnd resets the animation, item display and glow, and shows the particles again once
 * the recorded casting time is past 29.
 */
package net.eldevia.magispelling.data.spell;

import com.yellowbrossproductions.illageandspillage.util.IllageAndSpillageSoundEvents;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.eldevia.magispelling.Config;
import net.eldevia.magispelling.data.GlowState;
import net.eldevia.magispelling.data.PlayerAnimation;
import net.eldevia.magispelling.data.Spell;
import net.eldevia.magispelling.entity.ModEntities;
import net.eldevia.magispelling.entity.PlayerAccess;
import net.eldevia.magispelling.entity.summon.PlayerDispenserEntity;
import net.eldevia.magispelling.util.EntityUtil;

public class DispenserSpell implements ISpell {
	
	public DispenserSpell() {
	}
	
	@Override
	public ItemStack getIcon() {
		return Items.f_42009_.m_7968_();
	}
	
	@Override
	public Component getDisplayName() {
		return Component.m_237115_("magispelling.spell.dispenser");
	}
	
	@Override
	public int getCastingTime() {
		return 29;
	}
	
	@Override
	public int getDuration() {
		return 11;
	}
	
	@Override
	public boolean isInstant() {
		return true;
	}
	
	@Override
	public boolean useConditions(Player player) {
		int limit = Config.COMMON.DISPENSER_LIMIT.get();
		// A limit of zero or less disables the spell. With a limit of 3 and 3 recorded dispensers,
		// the cast is refused.
		if (limit <= 0 || PlayerAccess.getDispensers(player).size() >= limit) return false;
		return ISpell.super.useConditions(player);
	}
	
	@Override
	public void tick(Player player, int ticks) {
		if (player.m_9236_().f_46443_) return;
		if (ticks == 1) {
			playTickableSound(player, IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_DISPENSER.get(), 2f, 1f, Spell.DISPENSER);
		}
		if (ticks == 4) {
			spawnDispenserParticles(player);
			PlayerAccess.setGlowState(player, GlowState.GRAY);
		}
		if (ticks == 20) {
			playSound(player, IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_LOAD.get(), 2f, 1f);
		}
		if (ticks == 30) {
			playSound(player, IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_SHOOT.get(), 2f, 1f);
			
			PlayerDispenserEntity dispenser = ModEntities.PLAYER_DISPENSER.get().m_20615_(player.m_9236_());
			// Creation can yield null. In that case nothing is spawned or recorded, so the limit
			// count is unchanged.
			if (dispenser != null) {
				RandomSource random = player.m_217043_();
				dispenser.m_20219_(player.m_20182_().m_82520_(0.0, 3.0, 0.0));
				// nextInt(5) - 2 gives -2 to 2, so each horizontal axis is one of -0.8, -0.4, 0,
				// 0.4 or 0.8; for example, a roll of 4 gives 0.8.
				dispenser.m_20334_((random.m_188503_(5) - 2D) * 0.4, 0.6, (random.m_188503_(5) - 2D) * 0.4);
				EntityUtil.addSummonToTeam(player, dispenser);
				dispenser.setOwner(player);
				dispenser.setInMotion(true);
				player.m_9236_().m_7967_(dispenser);
				// Recorded only after the spawn, so useConditions counts this dispenser from now
				// on.
				PlayerAccess.getDispensers(player).add(dispenser.m_20148_());
			}
		}
	}
	
	@Override
	public void onStart(Player player) {
		PlayerAnimation.setAnimation(player, PlayerAnimation.HEAL);
		PlayerAccess.setDisplayCustomItem(player, true);
	}
	
	@Override
	public void onEnd(Player player, boolean finished) {
		PlayerAnimation.setAnimation(player, PlayerAnimation.NONE);
		PlayerAccess.setDisplayCustomItem(player, false);
		PlayerAccess.setGlowState(player, GlowState.NONE);
		
		// Repeats the particles only when the caster's recorded casting time has passed this
		// spell's 29 ticks.
		if (PlayerAccess.getCastingTime(player) > getCastingTime()) {
			spawnDispenserParticles(player);
		}
	}
	
	protected void spawnDispenserParticles(Player player) {
		spawnParticles(player.m_9236_(), player.m_20182_(), packet -> {
			RandomSource random = player.m_217043_();
			
			for (int i = 0; i < 5; i++) {
				// Dividing by 4 keeps the spread a quarter of the Crashager particles' spread,
				// around a point raised by the player's eye height.
				double offsetX = (-0.5 + random.m_188583_()) / 4;
				double offsetY = (-0.5 + random.m_188583_()) / 4;
				double offsetZ = (-0.5 + random.m_188583_()) / 4;
				packet.queueParticle(ParticleTypes.f_123792_, false, new Vec3(player.m_20208_(1.0), player.m_20187_() + player.m_20192_(), player.m_20262_(1.0)), new Vec3(offsetX, offsetY, offsetZ));
			}
			
			for (int i = 0; i < 25; i++) {
				double offsetX = (-0.5 + random.m_188583_()) / 4;
				double offsetY = (-0.5 + random.m_188583_()) / 4;
				double offsetZ = (-0.5 + random.m_188583_()) / 4;
				packet.queueParticle(ParticleTypes.f_123759_, false, new Vec3(player.m_20208_(1.0), player.m_20187_() + player.m_20192_(), player.m_20262_(1.0)), new Vec3(offsetX, offsetY, offsetZ));
			}
		});
	}
	
	@Override
	public void addDescription(List<Component> texts) {
		// A single description line.
		texts.add(Component.m_237115_("magispelling.spell.dispenser.info"));
	}
}
