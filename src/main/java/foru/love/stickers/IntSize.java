/*
 * Plain mutable holder for an integer width and height pair.
 */
package foru.love.stickers;

final class IntSize {
    int width;
    int height;

}
