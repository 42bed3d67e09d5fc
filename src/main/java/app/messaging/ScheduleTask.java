/*
 * Records when a route should next be called. Inside a guarded section, it adds delayMillis to the
 * current time from the task's clock and stores the sum as the route's next call time.
 */
package app.messaging;

import guard.SyncGuard;

import transport.Route;

public final class ScheduleTask implements SyncGuard.Section {
    public final Task owner;
    public final Route campaign;
    public final long delayMillis;

    public ScheduleTask(Task task, final Route campaign, final long delayMillis) {
        this.owner = task;
        this.campaign = campaign;
        this.delayMillis = delayMillis;
    }

    @Override
    public Object execute() {
        Task task = this.owner;
        long delay = task.clock.getTime() + delayMillis;
        task.eventStore.recordNextCallTime(
                delay,
                campaign
        );
        return null;
    }
}
