package dev.kosmx.playerAnim.api.firstPerson;

/** Stand-in for the player-animation library's FirstPersonConfiguration: which arms and items show in first person. */
public class FirstPersonConfiguration {
    private final boolean showRightArm;
    private final boolean showLeftArm;
    private final boolean showRightItem;
    private final boolean showLeftItem;

    public FirstPersonConfiguration(boolean showRightArm, boolean showLeftArm, boolean showRightItem, boolean showLeftItem) {
        this.showRightArm = showRightArm;
        this.showLeftArm = showLeftArm;
        this.showRightItem = showRightItem;
        this.showLeftItem = showLeftItem;
    }

    @Override
    public String toString() {
        return "right arm " + showRightArm + ", left arm " + showLeftArm + ", right item " + showRightItem + ", left item " + showLeftItem;
    }
}
