package ku;

import app.di.x_2;

public final class b_2 extends x_2 {
    // Only reads the suspension marker; the value is not used.
    public static final void W() {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
    }
}
