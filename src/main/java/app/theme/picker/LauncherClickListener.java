/*
 * Handles a tap on a launcher row by choosing, from the row's position, how to hand this app's
 * package name to the matching launcher. Depending on the row, it starts that launcher's launch
 * activity with an extra, starts or broadcasts a launcher-specific theme action, or shows a
 * prompt. When the target cannot be reached, the case shows an InstallPromptDialog with a message
 * key and the package string from resources. The adapter supplies the router, whose activity
 * provides the package manager, the package name and the context for each step.
 */
package app.theme.picker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.theme.os15.darktheme.R;

import dialogs.InstallPromptDialog;
import fragments.LauncherRouter;

public class LauncherClickListener implements View.OnClickListener {

    public final LauncherAdapter adapter;
    public final LauncherAdapter.LauncherHolder holder;

    public LauncherClickListener(LauncherAdapter adapter, LauncherAdapter.LauncherHolder holder) {
        this.adapter = adapter;
        this.holder = holder;

    }

    @Override
    public void onClick(View view) {

        LauncherRouter router = adapter.router;
        // The position is read at click time, not at bind time, so a recycled holder gives the row
        // it now displays.
        int position = holder.getAdapterPosition();
        // Positions follow the order of R.array.launcher_names
        switch (position) {
            case 0: {
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launch activity, and that null selects the prompt below.
                Intent launchIntent = router.activity.getPackageManager()
                        .getLaunchIntentForPackage(router.getString(R.string.galaxy_launcher_pkg));
                if (launchIntent != null) {
                    launchIntent.putExtra("apply_icon_pack", router.activity.getPackageName());
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    router.startActivity(launchIntent);
                    // Breaking here skips the prompt, so the prompt is reached only when the
                    // launch intent was null.
                    break;
                }
                new InstallPromptDialog(router.activity, "galaxy_launcher_msg", router.getString(R.string.galaxy_launcher_pkg)).show();
                break;
            }
            case 1: {
                // setPackage addresses the intent to that one package, and the extras carry the
                // theme type and this app's package name.
                Intent intent = new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME");
                intent.setPackage("com.teslacoilsw.launcher");
                intent.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO");
                intent.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE", router.activity.getPackageName());
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // action, and that failure selects the prompt.
                try {
                    router.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    new InstallPromptDialog(router.activity, "play_store_msg", router.getString(R.string.nova_launcher_pkg)).show();
                }
                break;
            }
            case 2:
                try {
                    // An ActivityNotFoundException or NullPointerException raised while building
                    // or starting the intent falls back to the prompt.
                    Intent intent = new Intent("org.adw.launcher.SET_THEME");
                    intent.putExtra("org.adw.launcher.theme.NAME", router.activity.getPackageName());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    router.activity.startActivity(intent);
                } catch (ActivityNotFoundException | NullPointerException e) {
                    new InstallPromptDialog(router.activity, "play_store_msg", router.getString(R.string.adw_launcher_pkg)).show();
                }
                break;
            case 3:
                try {
                    Intent launchIntent = router.activity.getPackageManager()
                            .getLaunchIntentForPackage(router.getString(R.string.solo_launcher_pkg));
                    // Here the theme is applied by a broadcast that carries the app's display name
                    // and package name.
                    Intent intent = new Intent("home.solo.launcher.free.APPLY_THEME");
                    intent.putExtra("EXTRA_THEMENAME", router.activity.getResources().getString(R.string.app_name));
                    intent.putExtra("EXTRA_PACKAGENAME", router.activity.getPackageName());
                    // The launcher app is opened first when it is installed; the broadcast below
                    // is sent in either case.
                    if (launchIntent != null) {
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        router.activity.startActivity(launchIntent);
                    }
                    router.activity.sendBroadcast(intent);
                } catch (ActivityNotFoundException | NullPointerException e) {
                    new InstallPromptDialog(router.activity, "play_store_msg", router.getString(R.string.solo_launcher_pkg)).show();
                }
                break;
            case 4:
                try {
                    Intent intent = new Intent("ginlemon.smartlauncher.setGSLTHEME");
                    intent.putExtra("package", router.activity.getPackageName());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    router.activity.startActivity(intent);
                } catch (ActivityNotFoundException | NullPointerException e) {
                    new InstallPromptDialog(router.activity, "play_store_msg", router.getString(R.string.smart_launcher_pkg)).show();
                }
                break;
            case 5: {
                Intent intent = new Intent("com.anddoes.launcher.SET_THEME");
                intent.putExtra("com.anddoes.launcher.THEME_PACKAGE_NAME", router.activity.getPackageName());
                // addFlags keeps any flags already on the intent, whereas the other cases replace
                // them with setFlags. The intent is fresh, so both give the same result here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    router.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    new InstallPromptDialog(router.activity, "play_store_msg", router.getString(R.string.aapex_launcher_pkg)).show();
                }
                break;
            }
            case 6: {
                Intent launchIntent = router.activity.getPackageManager()
                        .getLaunchIntentForPackage(router.getString(R.string.action_launcher_pkg));
                if (launchIntent != null) {
                    launchIntent.putExtra("apply_icon_pack", router.activity.getPackageName());
                    router.startActivity(launchIntent);
                    break;
                }
                new InstallPromptDialog(router.activity, "play_store_msg", router.getString(R.string.action_launcher_pkg)).show();
                break;
            }
            case 7:
                // For this case and the next, nothing is started. An installed launcher gets a
                // prompt keyed by its own message with no package, while a missing one gets the
                // play_store_msg prompt with the package.
                if (router.activity.getPackageManager()
                        .getLaunchIntentForPackage(router.getResources().getString(R.string.evie_launcher_pkg)) != null) {
                    new InstallPromptDialog(router.activity, "evie_launcher_msg").show();
                    break;
                }
                new InstallPromptDialog(router.activity, "play_store_msg", router.getString(R.string.evie_launcher_pkg)).show();
                break;
            case 8:
                if (router.activity.getPackageManager()
                        .getLaunchIntentForPackage(router.getResources().getString(R.string.holo_launcher_pkg)) != null) {
                    new InstallPromptDialog(router.activity, "holo_launcher_msg").show();
                    break;
                }
                new InstallPromptDialog(router.activity, "play_store_msg", router.getString(R.string.holo_launcher_pkg)).show();
                break;
            case 9:
                try {
                    Intent intent = new Intent(router.getString(R.string.n_launcher_pkg));
                    intent.setAction("me.craftsapp.nlauncher.SET_THEME");
                    intent.putExtra("me.craftsapp.nlauncher.theme.NAME", router.activity.getPackageName());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    router.activity.startActivity(intent);
                } catch (ActivityNotFoundException | NullPointerException e) {
                    new InstallPromptDialog(router.activity, "play_store_msg", router.getString(R.string.n_launcher_pkg)).show();
                }
                break;
            // Any other position, including -1 for a holder no longer bound to a row, does
            // nothing.
            default:
                break;
        }

    }

}
