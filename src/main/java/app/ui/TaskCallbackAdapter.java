package app.ui;

public final class TaskCallbackAdapter implements Marker {
    public final EarnFragment repository;
    
    public TaskCallbackAdapter(EarnFragment repository) {
        this.repository = repository;
    }

}
