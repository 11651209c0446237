/*
 * Maps an API response carrying typed descriptions into a report items model, copying each entry's
 * type and description into one item. invoke delegates to the static toReportItemsModel, so
 * callers can use either.
 */
package mapper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import repository.ApiResponse;

import profile.model.TypedDescription;

import report2.ReportItemsModel;

import app.publish.error.CodedError;

public final class SimpleListMapper implements Function1<ApiResponse<List<TypedDescription>>, ReportItemsModel> {

    @NonNull
    @Override
    public ReportItemsModel invoke(@NonNull ApiResponse<List<TypedDescription>> apiResponse) {
        return toReportItemsModel(apiResponse);
    }

    @NonNull
    public static ReportItemsModel toReportItemsModel(@NonNull ApiResponse<List<TypedDescription>> apiResponse) {
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        // A non-zero code returns a model with a CodedError and no item list.
        if (apiResponse.getCode() != 0) {
            return new ReportItemsModel(null, new CodedError(apiResponse.getCode(), apiResponse.getMessage()), 13);
        }
        List<TypedDescription> items = apiResponse.getData();
        ArrayList<ReportItemsModel.ReportItem> list;
        list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
        // Items keep their response order; an empty data list gives an empty item list.
        for (TypedDescription input : items) {
            list.add(new ReportItemsModel.ReportItem(input.getType(), input.getDesc()));
        }
        return new ReportItemsModel(list, null, 14);
    }
}
