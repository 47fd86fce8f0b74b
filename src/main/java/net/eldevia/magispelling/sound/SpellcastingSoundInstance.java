/*
 * Sound tied to one player and the Spell that was current when it was made. Each m_7788_ call
 * reads the player's current spell and casting time, latches play once the cast has run its
 * casting time plus duration, and otherwise calls m_119609_ when m_213877_ is true or the current
 * spell is no longer the stored one.
 */
package net.eldevia.magispelling.sound;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.eldevia.magispelling.data.Spell;
import net.eldevia.magispelling.entity.PlayerAccess;

public class SpellcastingSoundInstance extends AbstractTickableSoundInstance {
	public final Spell     spell;
	public final Player    player;
	/**
	 * False until m_7788_ sets it; the shown code only ever sets it to true, so after one full
	 * cast the spell-mismatch check no longer applies.
	 */
	public       boolean   play;
	
	public SpellcastingSoundInstance(SoundEvent soundEvent, SoundSource source, float volume, float pitch, Spell spell, Vec3 position, Player player) {
		super(soundEvent, source, RandomSource.m_216327_());
		this.f_119573_ = volume;
		this.f_119574_ = pitch;
		this.f_119575_ = position.f_82479_;
		this.f_119576_ = position.f_82480_;
		this.f_119577_ = position.f_82481_;
		this.spell = spell;
		this.player = player;
	}
	
	public void m_7788_() {
		// A null spell never sets play; because null differs from the stored spell, m_119609_ then
		// runs unless play is already true.
		Spell currentSpell = PlayerAccess.getCurrentSpell(this.player);
		// Once the cast has run its full course, keep playing even if the spell changes
		if(currentSpell != null && PlayerAccess.getCastingTime(this.player) >= currentSpell.data.getCastingTime() + currentSpell.data.getDuration())
			this.play = true;
		// The spell check compares by identity, so an equal but distinct Spell object also counts
		// as a change. For example, with a casting time of 20 and a duration of 40, play latches
		// at 60, and a later switch no longer triggers m_119609_.
		if(this.player.m_213877_() || (currentSpell != this.spell && !this.play))
			this.m_119609_();
	}
}
