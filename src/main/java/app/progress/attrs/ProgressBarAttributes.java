/*
 * Pairs an array of attribute resource ids for the circular progress bar with named indices into
 * it, so each attribute's value can be found by its position in that array.
 */
package app.progress.attrs;

/**
 * All members are static constants, and each index constant must stay aligned with the array
 * order: for example, index 11 picks the twelfth id.
 */
public final class ProgressBarAttributes {

  /** Attribute resource ids of the CircularProgressBar styleable, indexed by the constants below. */
  public static final int[] CircularProgressBar =
      new int[] {
        2130968622,
        2130968642,
        2130968643,
        2130968827,
        2130968899,
        2130968900,
        2130968901,
        2130968930,
        2130968931,
        2130968933,
        2130968934,
        2130969085,
        2130969116,
        2130969117,
        2130969162
      };

  /**
   * Indices run from 0 through 14, one per array element, so reordering the array without
   * renumbering them would make each name point at another attribute.
   */
  public static final int CircularProgressBar_animateProgress = 0;

  public static final int CircularProgressBar_backgroundStrokeColor = 1;

  public static final int CircularProgressBar_backgroundStrokeWidth = 2;

  public static final int CircularProgressBar_drawBackgroundStroke = 3;

  public static final int CircularProgressBar_foregroundStrokeCap = 4;

  public static final int CircularProgressBar_foregroundStrokeColor = 5;

  public static final int CircularProgressBar_foregroundStrokeWidth = 6;

  public static final int CircularProgressBar_indeterminate = 7;

  public static final int CircularProgressBar_indeterminateMinimumAngle = 8;

  public static final int CircularProgressBar_indeterminateRotationAnimationDuration = 9;

  public static final int CircularProgressBar_indeterminateSweepAnimationDuration = 10;

  public static final int CircularProgressBar_maximum = 11;

  public static final int CircularProgressBar_progress = 12;

  public static final int CircularProgressBar_progressAnimationDuration = 13;

  /**
   * This is the last index, 14, which matches the array's 15 elements, so adding an attribute
   * needs both a new element and index 15.
   */
  public static final int CircularProgressBar_startAngle = 14;
}
