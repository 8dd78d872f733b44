package unnamed

/** Status of the update download as DownloadManager reports it: RunningState, SuccessResult or FailedResult. */
abstract class DownloadFlowState
