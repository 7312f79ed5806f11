/*
 * Singleton that loads Shopify collections and pages through their products. Each product request
 * is routed either to FilterRepository, when a filter query actually has filters, or to a sort
 * data source chosen once in init. init must run before any other call because both data-source
 * fields are lateinit. On both paths, an empty page sets hasReachedLastPage, which canFetchMore
 * exposes. resetRequests clears that flag and restarts the sort source's search.
 */
package co.belvirex.app.collection.utils.repositories.collection

import co.belvirex.app.collection.models.FilterQuery
import co.belvirex.app.collection.utils.datasources.sort.ShopifySortDataSource
import co.belvirex.app.collection.utils.repositories.filter.FilterRepository
import co.belvirex.app.models.sort.BaseSortOption
import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableRequest
import co.belvirex.app.utils.dataSources.shopify.collections.CollectionsDataSourceInterface
import co.belvirex.app.utils.dataSources.sort.SortDataSourceInterface
import co.belvirex.app.utils.dataSources.sort.algolia.CultureKingsAlgoliaSortDataSource
import co.belvirex.app.utils.dataSources.sort.algolia.DefaultAlgoliaSortDataSource

import com.shopify.buy3.Storefront

object CollectionRepository: CollectionRepositoryInterface {

    /**
     * Shared by the filtered and sorted paths and overwritten after every page, so the most recent
     * page decides whether more can be fetched.
     */
    private var hasReachedLastPage: Boolean = false

    private lateinit var shopifyCollectionsDataSource: CollectionsDataSourceInterface
    private lateinit var sortDataSource: SortDataSourceInterface

    override val canFetchMore: Boolean
        get() = !hasReachedLastPage

    /**
     * sortDataSource must be assigned before resetRequests, which calls resetSearch on it.
     */
    override fun init(shopifyCollectionsDataSource: CollectionsDataSourceInterface) {
        sortDataSource = getEnabledDataSource()
        this.shopifyCollectionsDataSource = shopifyCollectionsDataSource
        FilterRepository.init()
        resetRequests()
    }

    override fun getSortOptions(): List<BaseSortOption> {
        return sortDataSource.getSortOptions()
    }

    override suspend fun fetchCollectionById(collectionId: String?): Storefront.Collection? {
        return shopifyCollectionsDataSource.findCollectionById(collectionId)
    }

    override suspend fun fetchCollectionByHandle(collectionHandle: String?): Storefront.Collection? {
        return shopifyCollectionsDataSource.findCollectionByHandle(collectionHandle)
    }

    override fun fetchCollectionProducts(
        collection: Storefront.Collection,
        sortOption: BaseSortOption?,
        filterQuery: FilterQuery?,
        fetchNextPage: Boolean,
        success: (List<Storefront.Product>) -> Unit,
        error: (Throwable) -> Unit
    ): CancellableRequest? {
        // A null query, or one whose hasFilters is false, takes the sorted path. On the filtered
        // path sortOption is not passed along. For example, a FilterQuery with no filters still
        // sorts by sortOption.
        return if (filterQuery != null && filterQuery.hasFilters) {
            fetchFilteredProducts(filterQuery, fetchNextPage, success, error)
        } else {
            fetchSortedProducts(collection, sortOption, fetchNextPage, success, error)
        }
    }

    override fun resetRequests() {
        hasReachedLastPage = false
        sortDataSource.resetSearch()
    }

    private fun fetchFilteredProducts(
        filterQuery: FilterQuery,
        fetchNextPage: Boolean,
        success: (List<Storefront.Product>) -> Unit,
        error: (Throwable) -> Unit
    ) : CancellableRequest? {
        return FilterRepository.getCollectionProducts(filterQuery, fetchNextPage, { filterSuccessProducts ->
            hasReachedLastPage = filterSuccessProducts.isEmpty()
            success(filterSuccessProducts)
        }, error)
    }

    private fun fetchSortedProducts(
        collection: Storefront.Collection,
        sortOption: BaseSortOption?,
        fetchNextPage: Boolean,
        success: (List<Storefront.Product>) -> Unit,
        failure: (Throwable) -> Unit
    ) : CancellableRequest? {
        // The sort source takes fetchNextPage before sortOption, the reverse of this method's
        // parameter order.
        return sortDataSource.fetchSortedProducts(collection, fetchNextPage, sortOption, {
            hasReachedLastPage = it.isEmpty()
            success(it)
        }, failure)
    }

    /**
     * For now only one algolia sort data source allowed to be active
     */
    private fun getEnabledDataSource(): SortDataSourceInterface {
        // Checked in order, so when both Algolia sources are enabled
        // CultureKingsAlgoliaSortDataSource wins. When neither is enabled, the shared
        // ShopifySortDataSource object is used. The Algolia sources are created anew on each init.
        return when {
            CultureKingsAlgoliaSortDataSource.isEnabled() -> CultureKingsAlgoliaSortDataSource()
            DefaultAlgoliaSortDataSource.isEnabled() -> DefaultAlgoliaSortDataSource()
            else -> ShopifySortDataSource
        }
    }
}
