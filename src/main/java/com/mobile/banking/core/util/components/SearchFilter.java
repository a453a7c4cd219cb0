/*
 * Filters an in-memory item list against a text query and publishes the results as LiveData.
 * setQuery pushes text into query, and a switchMap turns each query into a fresh LiveData. That
 * LiveData first holds LOADING, then SUCCESS with the matches once the repository has run the
 * filtering Single. setItems replaces the list the next search reads, and the Matcher decides for
 * each word whether an item matches.
 */
package com.mobile.banking.core.util.components;

import io.reactivex.Single;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.data.result.ResourceStatus;
import com.mobile.banking.core.data.subscription.SubscriptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SearchFilter<T> {

    //region Variables

    private List<T> items = new ArrayList<>();

    private final Matcher<T> matcher;

    private MutableLiveData<String> query;

    private LiveData<Resource<List<T>>> results;

    private final SubscriptionHelper.SubscriptionBag repository;
    //endregion

    //region Constructor

    public SearchFilter(
            Matcher<T> matcher,
            SubscriptionHelper.SubscriptionBag repository
    ) {
        this.matcher = matcher;
        this.query = new MutableLiveData<>();
        this.results = createResults();
        this.repository = repository;

    }

    //endregion

    //region Filters

    public static boolean startsWithAnyWord(String haystack, String needle) {
        if (haystack == null) {
            return false;
        }

        String lowerCaseHaystack = haystack.toLowerCase();
        String lowerCaseNeedle = needle.toLowerCase();

        // Splitting on runs of whitespace lets "Bob Smith" match the needle "sm", since each word
        // is checked as a prefix.
        String[] words = lowerCaseHaystack.split("\\s+");
        for (String word : words) {
            if (word.startsWith(lowerCaseNeedle)) {
                return true;
            }
        }

        return false;
    }

    public static boolean containsIgnoreCase(String haystack, String needle) {
        return (haystack != null) && haystack.toLowerCase().contains(needle.toLowerCase());
    }

    //endregion

    //region Functional Interface Method

    @FunctionalInterface
    public interface Matcher<T> {
        boolean test(T item, String needle);
    }

    //endregion

    //region Search

    private LiveData<Resource<List<T>>> createResults() {
        // switchMap stops observing the LiveData of the previous query, so only the latest search
        // reaches observers of results.
        return Transformations.switchMap(
                query,
                searchText -> startSearch(searchText)
        );
    }

    private LiveData startSearch(String searchText) {
        MutableLiveData<Resource<List<T>>> results = new MutableLiveData<>();
        // LOADING is set at once so observers can show progress before the callback delivers the
        // list.
        results.setValue(new Resource<>(ResourceStatus.LOADING, null));
        repository.subscribe(
                Single.fromCallable(
                        () -> searchItems(searchText)),
                list -> postResults(
                    results,
                    list
                )
        );

        return results;
    }

    private List searchItems(String searchText) throws Exception {
        List<T> result = filterItems(searchText);

        return result;
    }


    private static <T> void postResults(
            MutableLiveData results,
            List<T> list
    ) {
        results.setValue(new Resource<>(ResourceStatus.SUCCESS, list));
    }

    public void setItems(List<T> items)  {
        this.items = items;
    }

    private List<T> filterItems(String searchText) {
        List<T> filteredItemList = new LinkedList<>();
        // Every whitespace-separated word must match for an item to be kept. For the query "joe
        // card", an item the Matcher accepts for both words reaches searchHit 2 on the second
        // word, which equals split.length, so the item is added.
        String[] split = searchText.split("\\s+");
        for ( T item : items) {
            int searchHit = 0;
            for(String query : split) {
                if (matches(item, query)) searchHit++;

                // searchHit can only reach split.length on the last word, so this check inside the
                // loop still adds each item at most once.
                if ( searchHit == split.length) filteredItemList.add(item);
            }
        }

        return filteredItemList;
    }

    private boolean matches(T item, String fragment) {
        return matcher.test(item, fragment);
    }

    public LiveData<Resource<List<T>>> getResults() {
        return this.results;
    }

    public void setQuery(String text) {
        this.query.setValue(text);
    }

    //endregion
}
