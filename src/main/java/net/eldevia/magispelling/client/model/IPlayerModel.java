package net.eldevia.magispelling.client.model;

/**
 * An interface for injecting new functionality into player models.
 */
public interface IPlayerModel {
    /**
     * Returns whether the model is unmodified.
     *
     * @return whether the model is unmodified
     */
    boolean magispelling_isUnmodified();
}
