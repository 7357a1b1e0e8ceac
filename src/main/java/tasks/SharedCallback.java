/*
 * A success continuation that wraps each result, unchanged, in a task that is already complete;
 * DEFAULT is a shared instance of kind 1.
 */
package tasks;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SharedCallback implements SuccessContinuation {

  public static final SharedCallback DEFAULT = new SharedCallback(1);

  public final int kind;

  public SharedCallback(final int kind) {
    this.kind = kind;
  }

  @Override
  public Task then(final Object result) {
    return Tasks.forResult(result);
  }
}
