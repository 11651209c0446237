package app.video.comment;

/**
 * Implemented by the fragment component (app.di.MemberInjectorImpl). HiltFragment casts its
 * generated component to this type to inject a CommentSheetFragment once, on the first attach.
 */
public interface CommentSheetFragmentInjector {
    void inject(CommentSheetFragment fragment);
}
