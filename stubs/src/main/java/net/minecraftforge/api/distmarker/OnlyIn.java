package net.minecraftforge.api.distmarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for Forge's OnlyIn: marks code present on one side only (here only a marker). */
@Retention(RetentionPolicy.CLASS)
public @interface OnlyIn {
    Dist value();
}
