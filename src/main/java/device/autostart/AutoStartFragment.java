/*
 * Shows a dialog whose enable button sends the user to the device brand's autostart settings
 * screen and then closes the dialog. Screens are opened through one shared AutoStartLauncher that
 * is created on first use. Each brand has one or more component names, tried in order, and when
 * all of them throw, launchFallback is called instead. ManufacturerCheck lists the same five
 * brands.
 */
package device.autostart;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.dorrimex.elvadex.R;

public class AutoStartFragment extends DialogFragment implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        // Only the enable button is handled; clicks on other views do nothing.
        if (view.getId() == R.id.btnEnable) {
            // The launcher is created lazily. The null test is repeated under the class lock so
            // that two threads racing here create only one instance.
            if (AutoStartLauncher.instance == null) {
                synchronized (AutoStartLauncher.class) {
                    if (AutoStartLauncher.instance == null) {
                        AutoStartLauncher.instance = new AutoStartLauncher();
                    }
                }
            }
            AutoStartLauncher launcher = AutoStartLauncher.instance;
            Context context = getContext();
            // The brand is lower-cased before matching, so a brand reported in mixed case still
            // reaches its lower-case label.
            switch (Build.BRAND.toLowerCase()) {
                case "xiaomi":
                    try {
                        // Any exception from startComponent is treated as this screen being
                        // unavailable on the device.
                        launcher.startComponent(context, "com.miui.securitycenter",
                                "com.miui.permcenter.autostart.AutoStartManagementActivity");
                    } catch (Exception e) {
                        e.printStackTrace();
                        launcher.launchFallback(context);
                    }
                    break;
                case "letv":
                    try {
                        launcher.startComponent(context, "com.letv.android.letvsafe",
                                "com.letv.android.letvsafe.AutobootManageActivity");
                    } catch (Exception e) {
                        e.printStackTrace();
                        launcher.launchFallback(context);
                    }
                    break;
                // Three component names are tried in turn, and each failure moves on to the next.
                // The fallback is launched only after the third one also throws.
                case "oppo":
                    try {
                        launcher.startComponent(context, "com.coloros.safecenter",
                                "com.coloros.safecenter.permission.startup.StartupAppListActivity");
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            launcher.startComponent(context, "com.oppo.safe",
                                    "com.oppo.safe.permission.startup.StartupAppListActivity");
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            try {
                                launcher.startComponent(context, "com.coloros.safecenter",
                                        "com.coloros.safecenter.startupapp.StartupAppListActivity");
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                launcher.launchFallback(context);
                            }
                        }
                    }
                    break;
                // Same three-step chain as the case above, with this brand's component names.
                case "vivo":
                    try {
                        launcher.startComponent(context, "com.iqoo.secure",
                                "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity");
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            launcher.startComponent(context, "com.vivo.permissionmanager",
                                    "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            try {
                                launcher.startComponent(context, "com.iqoo.secure",
                                        "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                launcher.launchFallback(context);
                            }
                        }
                    }
                    break;
                // A single attempt, then the fallback.
                case "honor":
                    try {
                        launcher.startComponent(context, "com.huawei.systemmanager",
                                "com.huawei.systemmanager.optimize.process.ProtectActivity");
                    } catch (Exception e) {
                        e.printStackTrace();
                        launcher.launchFallback(context);
                    }
                    break;
                // For an unlisted brand no screen is opened, but dismiss() below still runs.
                default:
                    break;
            }
            // The dialog is dismissed after every path: a screen opened, the fallback ran, or the
            // brand matched nothing.
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching to the container, because the fragment machinery
        // adds the returned view itself. Button clicks are routed to onClick.
        View view = inflater.inflate(R.layout.fragment_enable_auto_start, container, false);
        Button btn = view.findViewById(R.id.btnEnable);
        btn.setOnClickListener(this);
        return view;
    }

}
