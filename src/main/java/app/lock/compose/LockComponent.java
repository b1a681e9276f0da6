package app.lock.compose;

/** LockActivity's injector interface (Hilt generates it); the activity component implements it. */
public interface LockComponent {
}
