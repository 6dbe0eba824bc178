/*
 * Declares the callback that reports the alarm state of a vehicle for one alarm type, with the
 * alarm's start and end times.
 */
package app.alarm.listeners;

import com.dorrimex.elvadex.models.AlarmTypeModel;
import com.dorrimex.elvadex.models.VehicleModel;

import java.util.Date;

public interface AlarmListener {
    void onAlarmTriggered(boolean inAlarm,
                          Date alarmStartTime,
                          Date alarmEndTime,
                          VehicleModel vehicleModel,
                          AlarmTypeModel alarmType);
}
