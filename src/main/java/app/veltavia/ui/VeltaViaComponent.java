package app.veltavia.ui;

/** VeltaViaActivity's injector interface (Hilt generates it); the activity component implements it. */
public interface VeltaViaComponent {
}
