package app.lock.compose;

/** SetPinActivity's injector interface (Hilt generates it); the activity component implements it. */
public interface SetPinComponent {
}
