package com.app.farmaciasdelahorro.callbacks.model;

import java.util.ArrayList;
import java.util.List;

import app.places.model.Prediction;

/**
 * PlaceSearchPresenter's store: the predictions of the last place search (empty before any).
 */
public class SearchModel {
    private List<Prediction> predictions = new ArrayList<>();

    public List<Prediction> getPredictionList() {
        return predictions;
    }

    public void setPredictions(List<Prediction> predictions) {
        this.predictions = predictions;
    }
}
