package abbi.io.abbisdk;

/**
 * Names of the images that ship beside the SDK's classes, as z1 loads them.
 */
public class k8 {
    /** The close circle's image. */
    public static final String w = "close_circle.png";
}
