/*
 * A failure outcome whose output is always Data.EMPTY; equality requires the exact same class and
 * equal output data.
 */
package app.work;

public final class FailureResult extends AddCropErrorListener {
    public final Data mOutputData = Data.EMPTY;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FailureResult that = (FailureResult) o;

        return mOutputData.equals(that.mOutputData);
    }

    @Override
    public final int hashCode() {
        // Seeding with the class name keeps this hash apart from other result classes that hash
        // the same data in this way.
        int result = FailureResult.class.getName().hashCode();
        result = 31 * result + mOutputData.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Failure {" + "mOutputData=" + mOutputData +
                '}';
    }
}
