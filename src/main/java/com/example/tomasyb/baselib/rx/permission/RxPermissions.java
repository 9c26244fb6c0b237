/*
 * Checks the given runtime permissions and asks the system only for those not yet granted. A
 * headless ResultFragment is attached to the activity to send the request and receive the answer.
 * It pushes one boolean through its subject and then removes itself.
 */
package com.example.tomasyb.baselib.rx.permission;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** Asks for runtime permissions; the Observable emits once whether all of them are granted. */
public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Only permissions not yet held are collected. For example, with CAMERA granted and
            // LOCATION not, only LOCATION is requested.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // Nothing to ask: emits true at once and adds no fragment.
            return Observable.just(true);
        }
        ResultFragment fragment = new ResultFragment();
        // commitNow attaches the fragment synchronously, so requestPermissions on the next line
        // runs on an attached fragment.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "RxPermissions").commitNow();
        fragment.requestPermissions(missing.toArray(new String[0]), 42);
        // The subject emits nothing now; its single value arrives later, when the system answers.
        return fragment.result;
    }

    /** Receives the answer of the system's permission request. */
    public static class ResultFragment extends Fragment {
        final PublishSubject<Boolean> result = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Empty results count as denied; otherwise every entry must be granted, e.g. [GRANTED,
            // DENIED] gives false.
            boolean granted = grantResults.length > 0;
            for (int grant : grantResults) {
                granted &= grant == PackageManager.PERMISSION_GRANTED;
            }
            result.onNext(granted);
            result.onComplete();
            // commitAllowingStateLoss lets the removal go through even if the answer arrives after
            // the activity saved its state.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
