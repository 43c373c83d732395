package images;

/**
 * Receives an image once it is loaded.
 */
public interface ImageTarget {
}
