package app.fileopen;

/** FileOpenActivity's injector interface (Hilt generates it); the activity component implements it. */
public interface FileOpenComponent {
}
