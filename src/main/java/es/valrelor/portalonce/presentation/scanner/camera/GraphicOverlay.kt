package es.valrelor.portalonce.presentation.scanner.camera

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import java.util.HashSet
import java.util.Vector

/**
 * A view which renders a set of custom graphics on top of the camera preview.  The scale
 * factors from the preview size to the view size are updated on each draw.
 */
class GraphicOverlay<out T : GraphicOverlay.Graphic>(context: Context, attrs: AttributeSet) : View(context, attrs) {

  private val lock = Any()
  private var previewWidth: Int = 0
  var widthScaleFactor = 1.0f
    private set
  private var previewHeight: Int = 0
  var heightScaleFactor = 1.0f
    private set
  private var cameraFacing: Int = 0
  private val graphicSet = HashSet<T>()

  /**
   * Removes all graphics from the overlay.
   */
  fun clear() {
    // Graphics are changed under the same lock onDraw uses, so drawing never iterates a set that
    // is changing.
    synchronized(lock) {
      graphicSet.clear()
    }
    // postInvalidate is used rather than invalidate so the call works from non-UI threads.
    postInvalidate()
  }

  /**
   * Sets the camera preview size and facing used to scale the graphics.
   */
  fun setCameraInfo(
     _previewWidth: Int,
     _previewHeight: Int,
     _cameraFacing: Int) {
    synchronized(lock) {
      previewWidth = _previewWidth
      previewHeight = _previewHeight
      cameraFacing = _cameraFacing
    }
    postInvalidate()
  }

  /**
   * Draws the overlay with its associated graphic objects.
   */
  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    synchronized(lock) {
      // Until setCameraInfo supplies a non-zero preview size the scale factors keep their last
      // value, initially 1.0, which avoids dividing by zero. Example: a 1080 wide canvas over an
      // 1600 wide preview gives 0.675.
      if ((previewWidth != 0) && (previewHeight != 0)) {
        widthScaleFactor = canvas.width.toFloat() / previewWidth.toFloat()
        heightScaleFactor = canvas.height.toFloat() / previewHeight.toFloat()
      }

      for (graphic in graphicSet) {
        graphic.draw(canvas)
      }
    }
  }

  val graphics: Vector<Any>
    get() = synchronized(lock) {
      // Returns a copy made under the lock, so callers can iterate it while graphics change.
      Vector<Any>(graphicSet)
    }

  /**
   * Base class for a custom graphics object to be rendered within the graphic overlay.  Subclass
   * this and implement the [Graphic.draw] method to define the graphics element.
   */
  abstract class Graphic {

    /**
     * Draw the graphic on the supplied canvas.
     *
     * @param canvas drawing canvas
     */
    abstract fun draw(canvas: Canvas)
  }
}
