package com.telvolio.screens.helpers;

/**
 * Fonts of the Font* widgets, by the ordinal of their fontType attribute (0 = regular, the
 * default and the only one the layouts use). The files live in assets/fonts/.
 */
public enum FontType {
    REGULAR("MuseoSans_1.otf");

    private final String fileName;

    FontType(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    /** The same asset file; AutoFitFontTextView loads the font by this name. */
    public String getFontName() {
        return fileName;
    }
}
