/*
 * A success outcome that wraps output data; equality requires the exact same class and equal data,
 * and the hash mixes the class name with the data's hash.
 */
package app.work;

public final class SuccessResult extends AddCropErrorListener {
    public final Data mOutputData;

    /**
     * outputData must not be null, because equals, hashCode and toString all use it.
     */
    public SuccessResult(Data outputData) {
        mOutputData = outputData;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SuccessResult that = (SuccessResult) o;

        return mOutputData.equals(that.mOutputData);
    }

    @Override
    public final int hashCode() {
        int result = SuccessResult.class.getName().hashCode();
        result = 31 * result + mOutputData.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Success {" + "mOutputData=" + mOutputData +
                '}';
    }
}
