/*
 * Runs one of several actions on target, chosen by kind. Kind 0 resets table-observation state,
 * kind 2 records a one-time pre-draw mark in the app start trace, and any kind above 2 switches
 * two rate limiters between their primary and secondary settings.
 */
package app.invalidation;

import app.perf.RateLimits;
import app.perf.TraceController;
import app.perf.proto.TraceRecord;
import app.perf.time.Timestamp;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.Arrays;

public final class SwitchRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public SwitchRunnable(int kind, Object target) {

        this.kind = kind;

        this.target = target;
    }

    @Override
    public final void run() {

        switch (kind) {

            case 0: {
                // The target's lock is taken before the holder's. The flag reset and the clearing
                // of every observed slot happen with both locks held, and needsSync marks the
                // cleared state as pending.
                synchronized (target) {
                    TrackerState state = (TrackerState) target;
                    state.syncPending = false;
                    TrackerState.ObservedTables holder = state.observedTables;
                    synchronized (holder) {
                        Arrays.fill(holder.observed, false);
                        holder.needsSync = true;

                    }
                    break;
                }
            }
            case 1: {
                DeferredTask task = (DeferredTask) target;
                throw null;

            }
            case 2: {

                AppStartTrace appStartTrace = (AppStartTrace) target;
                // L doubles as a run-once guard: once it is set, later runs of this action do
                // nothing.
                if (appStartTrace.L == null) {
                    appStartTrace.y.getClass();
                    appStartTrace.L = new Timestamp();
                    TraceRecord.Builder builder = TraceRecord.newBuilder();
                    builder.setName("_experiment_preDrawFoQ");
                    builder.setStartTime(appStartTrace.h().wallTime);
                    Timestamp start = appStartTrace.h();
                    Timestamp end = appStartTrace.L;
                    // Duration is the tick difference from the start mark, so a start tick of 1000
                    // and an end tick of 1350 give 350; the start time uses the wall clock
                    // instead.
                    builder.setDuration(end.tickTime - start.tickTime);
                    TraceRecord record = builder.build();

                    TraceRecord.Builder appStartBuilder = appStartTrace.A;
                    appStartBuilder.addChild(record);
                    appStartTrace.j(appStartBuilder);
                }

                break;
            }
            default: {

                TraceController controller = (TraceController) target;
                RateLimits limits = controller.limits;
                boolean primary = controller.primary;
                RateLimits.Limiter firstLimiter = limits.firstLimiter;
                synchronized (firstLimiter) {
                    // Each limiter is updated under its own lock, so its readers see rate and
                    // capacity change together; primary true picks the primary pair and false
                    // picks the secondary pair.
                    firstLimiter.rate = primary ? firstLimiter.primaryRate : firstLimiter.secondaryRate;
                    firstLimiter.capacity = primary ? firstLimiter.primaryCapacity : firstLimiter.secondaryCapacity;
                }
                RateLimits.Limiter secondLimiter = limits.secondLimiter;
                synchronized (secondLimiter) {
                    secondLimiter.rate = primary ? secondLimiter.primaryRate : secondLimiter.secondaryRate;
                    secondLimiter.capacity = primary ? secondLimiter.primaryCapacity : secondLimiter.secondaryCapacity;
                }

                break;
            }
        }
    }
}
