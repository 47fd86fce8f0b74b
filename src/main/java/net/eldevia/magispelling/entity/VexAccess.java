/*
 * Stores an optional player owner on a Vex. The static helpers cast the Vex to this interface, so
 * the Vex passed in must implement it. The vex targeting goals read this owner to decide what to
 * attack and what to spare.
 */
package net.eldevia.magispelling.entity;

import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public interface VexAccess {

    @Nullable
    Player magispelling_getPlayerOwner();

    void magispelling_setPlayerOwner(@Nullable Player owner);

    @Nullable
    static Player getOwner(Vex vex) {
        return ((VexAccess) vex).magispelling_getPlayerOwner();
    }

    static void setOwner(Vex vex, @Nullable Player owner) {
        ((VexAccess) vex).magispelling_setPlayerOwner(owner);
    }

}
