package io.agora.openduo.meiyan.fragment;

import beauty.kit.render.FURenderer;

/** The camera's frame preprocessor: the beauty renderer every captured frame goes through. */
public class PreprocessorFaceUnity {
    private final FURenderer renderer = new FURenderer();

    public FURenderer getFURenderer() {
        return renderer;
    }
}
