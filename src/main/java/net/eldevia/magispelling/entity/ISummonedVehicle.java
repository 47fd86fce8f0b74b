/*
 * Lets a summoned entity report its player owner, which may be absent, and be told who summoned
 * it.
 */
package net.eldevia.magispelling.entity;

import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public interface ISummonedVehicle {

    @Nullable
    Player getOwner();

    void onSummoned(Player owner);

}
