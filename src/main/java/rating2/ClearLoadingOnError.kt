package rating2

// Completion handler of the rating submit job: clears the submitting flag.
internal class ClearLoadingOnError(private val viewModel: RatingViewModel) : Function1<Throwable?, Unit> {
	/**
	 * Runs on success, failure and cancellation alike, so the flag never stays set.
	 */
	override fun invoke(e: Throwable?) {
		viewModel.isSubmitting.postValue(false)
	}
}
