/*
 * Immutable size of one day cell plus the radius of its selection circle; CalendarDayPainter reads
 * touchRadius, and equality and hashing follow the three constructor values.
 */
package app.ui.ids2;

public final class DayTileSize {
   public final float width;
   public final float height;
   public final float touchRadius;
   public final float halfWidth;
   public final float halfHeight;

   public final float getHalfHeight() {
      return this.halfHeight;
   }

   public final float getHalfWidth() {
      return this.halfWidth;
   }

   public DayTileSize(float width, float height, float touchRadius) {
      this.width = width;
      this.height = height;
      this.touchRadius = touchRadius;
      // The halves are computed once here, so width 48 gives halfWidth 24. They are left out of
      // equals and hashCode because they follow from width and height.
      this.halfWidth = this.width / (float)2;
      this.halfHeight = this.height / (float)2;
   }

   /**
    * Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which matches
    * floatToIntBits in hashCode, so equal objects hash alike.
    */
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DayTileSize) {
            DayTileSize size = (DayTileSize)other;
            if (Float.compare(this.width, size.width) == 0 && Float.compare(this.height, size.height) == 0 && Float.compare(this.touchRadius, size.touchRadius) == 0) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      int result = Float.floatToIntBits(this.width);
      result = (result * 31 + Float.floatToIntBits(this.height)) * 31;
      return result + Float.floatToIntBits(this.touchRadius);
   }

   public String toString() {
      return "DayTileSize(width=" + this.width + ", height=" + this.height + ", touchRadius=" + this.touchRadius + ")";
   }
}
