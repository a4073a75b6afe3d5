package app.curriculum;

import app.mvp.NetworkPresenter;

public interface CurriculumPresenter2 extends NetworkPresenter<CurriculumView> {
}
