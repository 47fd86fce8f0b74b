/*
 * Exposes a single yes-or-no query on whether the implementing entity should reduce damage.
 */
package net.eldevia.magispelling.entity;

public interface MagispellerEntityAccess {

    boolean magispelling_shouldReduceDamage();

}
