/*
 * Declares four callbacks that take a Message and finish an activity at launch, pause, resume or
 * stop.
 */
package com.minetia.systemunified.cockroach.compat;

import android.os.Message;

public interface IActivityKiller {
    void finishLaunchActivity(Message message);

    void finishPauseActivity(Message message);

    void finishResumeActivity(Message message);

    void finishStopActivity(Message message);
}
