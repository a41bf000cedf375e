/*
 * A plain holder for one screenshot file, where the file and its name are fixed at construction
 * and callers flip the selected flag, for example during multi-select.
 */
package com.pelvalix.recorder.best.models;

import java.io.File;
import java.util.Objects;

/**
 * One saved screenshot. Equality looks at the file and its name, not at the selection.
 */
public class Photo {

    private final File file;
    private final String fileName;
    private boolean isSelected;
    private boolean isSection;

    public Photo(File file, String fileName) {
        this.file = file;
        this.fileName = fileName;
    }

    public File getFile() {
        return file;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSection() {
        return isSection;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Photo)) return false;
        Photo photo = (Photo) o;
        return isSection == photo.isSection && Objects.equals(file, photo.file)
                && Objects.equals(fileName, photo.fileName);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so a Photo can still be found in a
        // HashSet or HashMap after setSelected() changes it.
        return Objects.hash(file, fileName, isSection);
    }
}
