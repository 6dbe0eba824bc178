/*
 * Constant values compared against fields of server replies; the private constructor keeps the
 * class from being instantiated.
 */
package app.constants;

/**
 * Values the server uses in its replies.
 */
public final class AppConstants {

    /**
     * A device's rechargeActivate when its plan is active (recharged).
     */
    public static final Integer RECHARGE_ACTIVE = 1;

    private AppConstants() {
    }
}
