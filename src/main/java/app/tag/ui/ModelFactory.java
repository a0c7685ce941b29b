/*
 * Builds a CommentPresenter for one ReviewFragment; ReviewFragment hands it to LazyKt.lazy, so the
 * presenter is created on first access rather than during construction.
 */
package app.tag.ui;

import app.comment.CommentPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModelFactory extends Lambda<CommentPresenter> implements Function0<CommentPresenter> {
    public final ReviewFragment reviewFragment;

    @Override
    public final CommentPresenter invoke() {
        return new CommentPresenter(this.reviewFragment);
    }

    public ModelFactory(ReviewFragment reviewFragment) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.reviewFragment = reviewFragment;
    }
}
