package unnamed

class DeferredLoadCall(
    private val owner: DataLoadOwner,
    private val firstList: List<*>,
    private val secondList: List<*>,
    private val thirdList: List<*>,
    private val config: LoadConfig,
    private val target: LoadTarget,
    private val value: Long
) {
    // 启动异步加载并等待其结果
    suspend operator fun invoke(): Any? =
        DataLoadOwner.loaderOf(owner)
            .loadAsync(firstList, secondList, thirdList, config, target, value)
            .await()
}
