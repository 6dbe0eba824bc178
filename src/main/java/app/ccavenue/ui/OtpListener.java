/*
 * Host callbacks for an OTP that was approved or cancelled; each carries the value.
 */
package app.ccavenue.ui;

public interface OtpListener {
    void onOtpApproved(String otp);
    void onOtpCancelled(String otp);
}
