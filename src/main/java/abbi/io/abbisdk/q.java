package abbi.io.abbisdk;

/**
 * The type of z5's last constructor argument, which z5 does not use.
 */
public class q {
}
