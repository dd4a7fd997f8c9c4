/*
 * Extends ExecutorService without adding methods, and nests an empty Marker interface.
 */
package executor

import java.util.concurrent.ExecutorService

public interface TaskExecutor : ExecutorService {

    public interface Marker
}
