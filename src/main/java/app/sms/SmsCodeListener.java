/*
 * Marker interface with no methods; SmsBroadcastReceiver casts its listener to OtpFragment.
 */
package app.sms;

public interface SmsCodeListener {
}
