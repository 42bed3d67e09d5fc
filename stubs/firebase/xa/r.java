// Firebase's direct executor under its short name: runs each task at once on the calling thread.
package xa;

import java.util.concurrent.Executor;

public enum r implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
