package com.dravalor.antivirusclean.scanandroid;

import java.util.Collection;
import java.util.Set;

/**
 * A set of unique items. The add and remove results report whether the contents actually changed.
 */
public interface IDataSet<T> {

    /**
     * Возвращает текущий набор элементов.
     * @return набор элементов в базе
     */
    Set<T> getSet();

    /**
     * Количество элементов
     * @return кол-во
     */
    int getItemCount();

    /**
     * Добавить элемент в базу
     * @param item элемент
     * @return TRUE - если элемент ранее не содержался в базе и был добавлен
     */
    boolean addItem(T item);

    /**
     * Добавить список элементов в базу
     * @param items список элементов
     * @return TRUE - если набор изменился
     */
    boolean addItems(Collection<? extends T> items);

    /**
     * Удалить элемент из базы
     * @param item элемент для удаления
     * @return TRUE - если элемент ранее содержался в базе и был удалён
     */
    boolean removeItem(T item);
}
