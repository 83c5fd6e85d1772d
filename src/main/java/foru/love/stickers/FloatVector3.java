/*
 * Plain mutable holder for three float components, x, y and z.
 */
package foru.love.stickers;

final class FloatVector3 {
    float x;
    float y;
    float z;

}
