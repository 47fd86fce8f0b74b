/*
 * Summons a player-owned crashager once a 68-tick cast finishes. For each server tick after the
 * first, tick holds the caster with a small upward velocity, pushes that velocity to the caster's
 * client, emits particles and flickers a blue glow at random. onEnd always clears the animation,
 * the custom-item display and the glow. Only when the cast finished, and only on the server, does
 * it create the crashager at the caster's position and facing, add it to the caster's team, spawn
 * it and emit a burst of particles. Use also requires a positive configured crashager lifetime,
 * and the cooldown is double the shared default.
 */
package net.eldevia.magispelling.data.spell;

import com.yellowbrossproductions.illageandspillage.util.IllageAndSpillageSoundEvents;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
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
import net.eldevia.magispelling.entity.summon.PlayerCrashagerEntity;
import net.eldevia.magispelling.util.EntityUtil;

import org.jetbrains.annotations.Nullable;

public class CrashagerSpell implements ISpell {
	
	public CrashagerSpell() {
	}
	
	@Override
	public ItemStack getIcon() {
		return Items.f_42450_.m_7968_();
	}
	
	@Override
	public Component getDisplayName() {
		return Component.m_237115_("magispelling.spell.crashager");
	}
	
	@Override
	public int getCastingTime() {
		return 68;
	}
	
	@Override
	public int getDuration() {
		return 0;
	}
	
	@Override
	public int getCooldown(@Nullable Player player) {
		// Doubles whatever the shared default gives; a default of 100 ticks becomes 200.
		return ISpell.super.getCooldown(player) * 2;
	}
	
	@Override
	public boolean useConditions(Player player) {
		// A configured lifetime of zero or less disables the spell, and the shared check is then
		// skipped through short-circuiting.
		return Config.COMMON.CRASHAGER_LIFETIME.get() > 0 && ISpell.super.useConditions(player);
	}
	
	@Override
	public void tick(Player player, int ticks) {
		if (player.m_9236_().f_46443_) return;
		
		if (ticks == 1) {
			playTickableSound(player, IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_RAVAGER.get(), 2f, 1f, Spell.CRASHAGER);
		}
		
		// Tick 1 only starts the sound. From tick 2 the velocity is overwritten every tick to (0,
		// 0.06, 0).
		if (player instanceof ServerPlayer serverPlayer && ticks > 1) {
			player.m_20334_(0.0, 0.06, 0.0);
			// The motion packet goes on the caster's own connection so their client applies the
			// overwritten velocity.
			serverPlayer.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(player));
			spawnCastingParticles(player);
			// A fifty-fifty roll each tick between blue and no glow produces the flicker.
			PlayerAccess.setGlowState(player, player.m_217043_().m_188499_() ? GlowState.BLUE : GlowState.NONE);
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
		
		if (finished && !player.m_9236_().f_46443_) {
			
			PlayerCrashagerEntity crashager = new PlayerCrashagerEntity(ModEntities.PLAYER_CRASHAGER.get(), player.m_9236_());
			// Copies the caster's position, head yaw and pitch, so the summon faces the way the
			// caster looked.
			crashager.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.f_20885_, player.m_146909_());
			EntityUtil.addSummonToTeam(player, crashager);
			player.m_9236_().m_7967_(crashager);
			// Called after the entity has been added to the world and placed on the caster's team.
			crashager.onSummoned(player);
			
			spawnFinishParticles(player, crashager);
		}
	}
	
	protected void spawnCastingParticles(Player player) {
		spawnParticles(player.m_9236_(), player.m_20182_(), packet -> {
			RandomSource random = player.m_217043_();
			
			for (int i = 0; i < 2; i++) {
				// Offsets are -0.5 plus a Gaussian sample, so each axis centres on -0.5 rather
				// than 0.
				double offsetX = -0.5 + random.m_188583_();
				double offsetY = -0.5 + random.m_188583_();
				double offsetZ = -0.5 + random.m_188583_();
				packet.queueParticle(ParticleTypes.f_175830_, false, new Vec3(player.m_20208_(1.0), player.m_20187_(), player.m_20262_(1.0)), new Vec3(offsetX, offsetY, offsetZ));
			}
			for (int i = 0; i < 2; i++) {
				double offsetX = -0.5 + random.m_188583_();
				double offsetY = -0.5 + random.m_188583_();
				double offsetZ = -0.5 + random.m_188583_();
				packet.queueParticle(ParticleTypes.f_123797_, false, new Vec3(player.m_20208_(1.0), player.m_20187_(), player.m_20262_(1.0)), new Vec3(offsetX, offsetY, offsetZ));
			}
		});
	}
	
	/**
	 * Emits a burst around the summon in three batches of 75, 50 and 5 particles, using the same
	 * offset scheme as the casting particles.
	 */
	protected void spawnFinishParticles(Player player, Entity summon) {
		spawnParticles(player.m_9236_(), player.m_20182_(), packet -> {
			RandomSource random = player.m_217043_();
			
			for (int i = 0; i < 75; i++) {
				double offsetX = -0.5 + random.m_188583_();
				double offsetY = -0.5 + random.m_188583_();
				double offsetZ = -0.5 + random.m_188583_();
				packet.queueParticle(ParticleTypes.f_175830_, false, new Vec3(summon.m_20208_(0.5), summon.m_20187_(), summon.m_20262_(0.5)), new Vec3(offsetX, offsetY, offsetZ));
			}
			for (int i = 0; i < 50; i++) {
				double offsetX = -0.5 + random.m_188583_();
				double offsetY = -0.5 + random.m_188583_();
				double offsetZ = -0.5 + random.m_188583_();
				packet.queueParticle(ParticleTypes.f_123759_, false, new Vec3(summon.m_20208_(0.5), summon.m_20187_(), summon.m_20262_(0.5)), new Vec3(offsetX, offsetY, offsetZ));
			}
			for (int i = 0; i < 5; i++) {
				double offsetX = -0.5 + random.m_188583_();
				double offsetY = -0.5 + random.m_188583_();
				double offsetZ = -0.5 + random.m_188583_();
				packet.queueParticle(ParticleTypes.f_123812_, false, new Vec3(summon.m_20208_(0.5), summon.m_20187_(), summon.m_20262_(0.5)), new Vec3(offsetX, offsetY, offsetZ));
			}
		});
	}
	
	@Override
	public void addDescription(List<Component> texts) {
		// Three description lines, added in order.
		texts.add(Component.m_237115_("magispelling.spell.crashager.info"));
		texts.add(Component.m_237115_("magispelling.spell.crashager.info2"));
		texts.add(Component.m_237115_("magispelling.spell.crashager.info3"));
	}
}
